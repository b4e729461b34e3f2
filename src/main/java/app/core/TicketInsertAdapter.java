/*
 * Binds a ticket entity into Room's INSERT OR REPLACE statement for all eight ticket columns, so a
 * row that clashes on a unique key is replaced instead of failing. bind fills placeholders 1 to 8
 * in the same order as the column list in createQuery.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class TicketInsertAdapter extends EntityInsertionAdapter<BaseTicketEntity> {

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ticket` (`ticket_id`,`purchase_id`,`meta`,`meta_signature`,`template`,`template_signature`,`certificate`,`aztec_content`) VALUES (?,?,?,?,?,?,?,?)";
    }

    public TicketInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, BaseTicketEntity entity) {
        // The first three columns are bound directly as strings; the five that follow may be
        // absent.
        statement.bindString(1, entity.getTicketId());
        statement.bindString(2, entity.getPurchaseId());
        statement.bindString(3, entity.getMeta());
        // Each optional field binds NULL explicitly when it is absent, because Android's
        // bindString rejects null. readTicket maps these NULLs back to null.
        if (entity.getMetaSignature() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getMetaSignature());
        }
        if (entity.getTemplate() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getTemplate());
        }
        if (entity.getTemplateSignature() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getTemplateSignature());
        }
        if (entity.getCertificate() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getCertificate());
        }
        if (entity.getAztecContent() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getAztecContent());
        }
    }
}
