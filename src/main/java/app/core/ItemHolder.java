package app.core;

// The row holder DrawerItem.bind fills; no caller reads a member of it yet.
public class ItemHolder {
}
