/*
 * Runs a list of slot-table edits against a separate table, then moves the result into the
 * caller's slots. invoke opens a writer on table and applies every block in order with the given
 * applier and rememberManager. It then closes the writer and moves the group at anchor into
 * slotWriter between beginInsert and endInsert.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.SlotWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ComposableBlock extends Lambda implements Function3 {
    public final Rect2 table;
    public final IntOption anchor;
    public final List<Function3<NodeEditor<?>, SlotWriter, EventSink, Unit>> blocks;

    public ComposableBlock(Rect2 table, IntOption anchor, ArrayList arrayList) {
        super(3);
        this.table = table;
        this.anchor = anchor;
        this.blocks = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NodeEditor<?> nodeEditor = (NodeEditor) obj;
        SlotWriter slotWriter = (SlotWriter) obj2;
        EventSink rememberManager = (EventSink) obj3;
        Checks.checkParameter(nodeEditor, "applier");
        Checks.checkParameter(slotWriter, "slots");
        Checks.checkParameter(rememberManager, "rememberManager");
        List<Function3<NodeEditor<?>, SlotWriter, EventSink, Unit>> blocks = this.blocks;
        Rect2 table = this.table;
        SlotWriter writer = table.openWriter();
        // The finally closes the writer even when a block throws. On the normal path the writer is
        // closed before moveFrom reads from the table.
        try {
            int size = blocks.size();
            for (int i = 0; i < size; i++) {
                blocks.get(i).invoke(nodeEditor, writer, rememberManager);
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            writer.close();
        }
        slotWriter.beginInsert();
        IntOption anchor = this.anchor;
        anchor.getClass();
        // anchorIndex turns the anchor into the current index of the group that is moved out of
        // table.
        slotWriter.moveFrom(table, table.anchorIndex(anchor));
        slotWriter.endInsert();
        return Unit.INSTANCE;
    }
}
