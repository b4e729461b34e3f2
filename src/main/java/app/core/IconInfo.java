package app.core;

// The icon a TreeNode shows in its drawer row; no caller reads a member of it yet.
public class IconInfo {
}
