package de.rendavia.mticket.modelutils;

/**
 * Maps the "ticket_role" of a layout field to the key of that value in a ticket user's data
 * (first_name, last_name, birthday, ...). Unknown roles are their own key; no role gives "".
 */
public final class FieldRoleMapper {

    private FieldRoleMapper() {
    }

    public static String roleToName(String role) {
        if (role == null) {
            return "";
        }
        switch (role) {
            case "firstname":
            case "first_name":
                return "first_name";
            case "lastname":
            case "last_name":
                return "last_name";
            case "birthdate":
            case "birth_date":
            case "birthday":
                return "birthday";
            default:
                return role;
        }
    }
}
