package app.core;

/**
 * One authorization granted at login, with the header that carries it on requests. Stored as
 * JSON by MobileShopSession.
 */
public class Authorization {

    private String name;
    private String type;
    private AuthorizationHeader header;

    /**
     * Takes name, type and header of a login response entry.
     */
    public static Authorization create(AuthorizationDto dto) {
        final Authorization authorization = new Authorization();
        authorization.name = dto.getName();
        authorization.type = dto.getType();
        final AuthorizationHeaderDto headerDto = dto.getHeader();
        if (headerDto != null) {
            final AuthorizationHeader header = new AuthorizationHeader();
            header.setName(headerDto.getName());
            header.setType(headerDto.getType());
            header.setValue(headerDto.getValue());
            authorization.header = header;
        }
        return authorization;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public AuthorizationHeader toHeader() {
        return header;
    }
}
