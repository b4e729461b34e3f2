package app.core;

class DeleteAllQuery extends DeleteAdapter {
    public DeleteAllQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM auth";
    }
}
