/*
 * Adjustment row that, when clicked, opens a list dialog over its item's entries, in single- or
 * multi-choice mode as the subclass decides. The builder is configured once in the constructor
 * with the title, OK and Cancel buttons, a cancel listener and an ItemAdapter, and show creates a
 * new dialog from it each time. Each row reads its checked state from isItemChecked2, and a tap
 * updates the ListView and reports the change through onItemToggled.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.allavan.uptrade.android.fahrinfo.view.adjustments.CheckedRelativeLayout;

public abstract class SelectionDialog
  extends AdjustmentRow
  implements
    DialogInterface.OnClickListener,
    DialogInterface.OnCancelListener {
    public final AlertDialog.Builder builder;

    public SelectionDialog(final Context ctx, final BaseList item) {
        super(ctx,item);
        final Context context=this.context;
        final AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(context);
        this.builder=dialogBuilder;
        // getLayoutRes is called here while the object is still being constructed, so overrides
        // must not rely on subclass fields. The null adapter listener leaves item taps to the
        // listeners set in getView.
        dialogBuilder.setTitle(this.getItem().title)
                .setCancelable(true)
                .setOnCancelListener(this)
                .setPositiveButton(context.getString(R.string.ok),this)
                .setNegativeButton(context.getString(R.string.cancel),this)
                .setAdapter(
                    new ItemAdapter(context,this.getLayoutRes(),
                        this.getItem().entries),
                    (DialogInterface.OnClickListener)null);
    }

    public abstract boolean isMultiChoice();

    public abstract int getLayoutRes();

    public abstract boolean isItemChecked2(int position);

    public abstract void onItemToggled(int position,
                                       boolean checked);

    public void show() {
        final AlertDialog alertDialog=this.builder.create();
        final ListView listView=alertDialog.getListView();
        listView.setItemsCanFocus(false);
        // Mode 2 is ListView.CHOICE_MODE_MULTIPLE and 1 is CHOICE_MODE_SINGLE.
        listView.setChoiceMode(this.isMultiChoice()?2:1);
        alertDialog.show();
        final ChoiceEntry[] items=this.getItem().entries;
        // Checked states are applied after show. Single-choice sets only checked entries, while
        // multi-choice sets every entry, so with three entries and only entry 1 checked, single
        // mode makes one call and multi mode makes three.
        for (int i=0;i<items.length;++i) {
            final boolean itemChecked=this.isItemChecked2(i);
            if (itemChecked||this.isMultiChoice()) {
                listView.setItemChecked(i,itemChecked);
            }
        }
    }

    @Override
    public final void onClick(final View itemView) {
        // A tap on the row builds and shows a fresh dialog from the shared builder.
        this.show();
    }

    public final class ItemAdapter
      extends ArrayAdapter<ChoiceEntry> {
        public final int layoutRes;

        public ItemAdapter(final Context context,
                           final int layoutRes,
                           final ChoiceEntry[] items) {
            super(context,0,items);
            this.layoutRes=layoutRes;
        }

        @Override
        public View getView(final int position,
                            final View convertView,
                            final ViewGroup parent) {
            ViewHolder holder;
            final View view;
            // A new row view is inflated and its children cached in a ViewHolder tag, and recycled
            // views reuse that holder. The layout's root must be a CheckedRelativeLayout, which is
            // linked to the checkbox.
            if (convertView==null) {
                view=LayoutInflater.from(this.getContext())
                        .inflate(this.layoutRes,parent,false);
                final CheckedRelativeLayout crl=(CheckedRelativeLayout)view;
                holder=new ViewHolder();
                holder.icon=(ImageView)view.findViewById(R.id.img_icon);
                holder.title=(TextView)view.findViewById(R.id.tv_text);
                holder.checkBox=(CompoundButton)view.findViewById(R.id.cb_check);
                view.setTag(holder);
                crl.setCheckableView(holder.checkBox);
            } else {
                holder=(ViewHolder)convertView.getTag();
                view=convertView;
            }
            final SelectionDialog outer=SelectionDialog.this;
            final ChoiceEntry[] items=outer.getItem().entries;
            final ChoiceEntry adjustmentItem=items[position];
            // The icon shows only when the entry has a URL and MapRepository returns a bitmap;
            // otherwise it is hidden, so a recycled row never keeps an earlier icon.
            if (adjustmentItem.iconUrl!=null) {
                final Bitmap bitmap=MapRepository.getInstance().getBitmap(items[position].iconUrl);
                if (bitmap!=null) {
                    holder.icon.setImageBitmap(bitmap);
                    holder.icon.setVisibility(View.VISIBLE);
                } else {
                    holder.icon.setVisibility(View.GONE);
                }
            } else {
                holder.icon.setVisibility(View.GONE);
            }
            // The checkbox follows the subclass's isItemChecked2, not the ListView's own state.
            final boolean checked=outer.isItemChecked2(position);
            holder.checkBox.setChecked(checked);
            holder.title.setText(adjustmentItem.label);
            final boolean multi=outer.isMultiChoice();
            // A new listener is set on each bind, capturing this position and the mode; parent is
            // cast to ListView.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
				public final void onClick(final View it) {
                    // Multi-choice flips the ListView state and reports the new value, so a
                    // checked entry 2 becomes unchecked and onItemToggled(2, false) runs.
                    // Single-choice always reports true before checking the entry, and single mode
                    // then clears the others.
                    if (multi) {
                        final boolean checked2=((ListView)parent)
                                .isItemChecked(position);
                        ((ListView)parent).setItemChecked(position,!checked2);
                        outer.onItemToggled(position,!checked2);
                    } else {
                        outer.onItemToggled(position,true);
                        ((ListView)parent).setItemChecked(position,true);
                    }
                }
            });
            return view;
        }

        /**
         * Caches the three child views of one row, so rebinding skips findViewById.
         */
        public final class ViewHolder {
            public ImageView icon;
            public TextView title;
            public CompoundButton checkBox;
        }
    }
}
