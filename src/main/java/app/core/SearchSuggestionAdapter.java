/*
 * Feeds search suggestions for points to a list view. runQueryOnBackgroundThread turns the typed
 * text into a token lookup plus LIKE filters over the point table and returns a raw cursor, or
 * null if the text is too short or the query fails. Each row is then bound through toPointItem,
 * which only turns rows whose _id begins with db_ into point objects. The shared icon renderer and
 * title buffer draw an icon and a title into the row's text view.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.Locale;

public class SearchSuggestionAdapter extends CursorAdapter {
  public final Rect iconBounds;
  
  /**
   * Icon edge in pixels: 30 density-independent units, truncated. For example, density 2.75 gives
   * 82.5 and then 82.
   */
  public final int iconSize;
  
  public final PointIconLoader iconRenderer;
  
  public final LayoutInflater inflater;
  
  public final PointDatabase searchHelper;
  
  /**
   * One buffer reused for every row; bindView resets it before appending, so text from the
   * previous row does not carry over.
   */
  public final SpannableStringBuilder titleText = new SpannableStringBuilder();

  public ResultsListener<Object> callback;
  
  public SearchSuggestionAdapter(Context context) {
    super(context, null);
    this.iconRenderer = new PointIconLoader(context);
    this.searchHelper = PointDatabase.INSTANCE;
    this.inflater = LayoutInflater.from(context);
    this.iconSize = (int)((context.getResources().getDisplayMetrics()).density * 30.0F);
    Rect rect2 = new Rect(0, 0, this.iconSize, this.iconSize);
    this.iconBounds = rect2;
  }
  
  public LocationPoint toPointItem(Cursor cursor) {
    ClickableTrip point = null;
    // Column 0 is the _id alias, built in the query as 'db_' joined to the point id. Rows without
    // that prefix produce null.
    if (cursor.getString(0).startsWith("db_")) {
      int type = cursor.getInt(cursor.getColumnIndex("type"));
      // Types 0, 5 and 2 (points of interest) become ClickableTrip, matching the p.type IN
      // (0, 5, 2) filter. Any other type yields null.
      switch (type) {
        case 0:
        case 5:
          point = new ClickableTrip(cursor.getString(cursor.getColumnIndex("point_id")), type, cursor.getString(cursor.getColumnIndex("name")), cursor.getString(cursor.getColumnIndex("region")), null, cursor.getInt(cursor.getColumnIndex("id")), -1, -1, -1, -1);
          break;
        case 2:
          point = new ClickableTrip(cursor.getString(cursor.getColumnIndex("point_id")), type, cursor.getString(cursor.getColumnIndex("name")), cursor.getString(cursor.getColumnIndex("region")), null, cursor.getInt(cursor.getColumnIndex("id")), -1, -1, -1, -1);
          break;
        default:
          point = null;
          break;
      } 
      if (point != null) {
        // The layer column may be absent from the point table. getColumnIndex then returns -1 and
        // the layer stays null.
        int layerColumn = cursor.getColumnIndex("layer");
        point.layer = (layerColumn != -1) ? cursor.getString(layerColumn) : null;
      } 
    } 
    return point;
  }
  
  @Override
  public final void bindView(View view, Context context, Cursor cursor) {
    LocationPoint point = toPointItem(cursor);
    TextView textView = (TextView)view.findViewById(R.id.tv_content);
    PointIconLoader iconRenderer = this.iconRenderer;
    // The renderer and its request are shared across rows, so every field is reset here before
    // filling from the current point. Otherwise values from the previous row would leak into this
    // icon.
    PointIconLoader.IconRequest style = iconRenderer.request;
    style.size = 0;
    style.drawableRes = R.drawable.map_icon_background_bordered;
    style.offsetX = 0.0F;
    style.offsetY = 0;
    style.photoUri = null;
    style.fallbackRes = 0;
    style.iconNames = null;
    iconRenderer.fillFromPoint(point);
    CommonUtils.reset(iconRenderer, 0);
    // The size is set after the reset and the fill, so it is the last value applied before the
    // drawable is built.
    iconRenderer.request.size = this.iconSize;
    Drawable icon = iconRenderer.getValue();
    icon.setBounds(this.iconBounds);
    textView.setCompoundDrawables(icon, null, null, null);
    SpannableStringBuilder span = this.titleText;
    SpanStyles.reset(span);
    EmptyArrays.appendTitleAndSnippet(span, point);
    textView.setText(span);
  }
  
  @Override
  public final View newView(Context context, Cursor cursor, ViewGroup parent) {
    View ret = this.inflater.inflate(R.layout.row_point, parent, false);
    // A new row is bound immediately, so it shows content even before the adapter's own bind call.
    bindView(ret, context, cursor);
    return ret;
  }
  
  @Override
  public final CharSequence convertToString(Cursor cursor) {
    return null;
  }
  
  @Override
  public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
    // Fewer than 3 characters yields no cursor; for example, "ul" returns null.
    if (constraint == null || constraint.length() < 3)
      return null; 
    String query = constraint.toString();
    PointDatabase searchHelper = this.searchHelper;
    System.currentTimeMillis();
    // The point table is checked before the query runs.
    searchHelper.checkPointTable();
    if (query != null && query.length() >= 3) {
      String lowerCaseQuery = query.toLowerCase(Locale.US);
      // The search tag is the first three letters of the first space-separated word that has at
      // least 3 characters. For example, "to haupt" gives "hau". If no word is long enough, as in
      // "a b c", nothing is queried.
      String[] parts = lowerCaseQuery.split(" ");
      String searchTag = null;
      int j = parts.length, i = 0;
      while (i < j) {
        String item = parts[i];
        if (item != null && item.length() >= 3) {
          searchTag = item.substring(0, 3);
          break;
        } 
        i++;
      } 
      if (searchTag == null)
        return null; 
      StringBuilder queryBuilder = new StringBuilder("SELECT 'db_'||p.id as _id, p.* FROM token t LEFT JOIN point_token pt ON pt.token_id = t.id LEFT JOIN point p ON p.id = pt.point_id WHERE t.token = ? AND p.type IN (0, 5, 2)");
      // 20 is only the starting capacity; the list grows for queries with more words.
      ArrayList<String> selectionArgs = new ArrayList<>(20);
      selectionArgs.add(searchTag);
      // Only a lowered query longer than 3 characters adds LIKE filters, one for every word, short
      // ones included. For example, "Köln" keeps tag "köl" but adds %koeln%, because umlauts and ß
      // are rewritten only in the LIKE terms. A doubled space yields an empty word and the term
      // %%.
      if (lowerCaseQuery.length() > 3) {
        j = parts.length;
        for (i = 0; i < j; ) {
          String item = (parts[i].toLowerCase(Locale.US)).replace("ä", "ae").replace("ö", "oe").replace("ü", "ue").replace("ß", "ss");
          queryBuilder.append(" AND (p.searchstring LIKE ?)");
          selectionArgs.add("%" + item + "%");
          i++;
        } 
      } 
      queryBuilder.append(" ORDER BY p.priority DESC");
      // Within equal priority, children sort together with their parent by the shared ifnull key.
      // Rows with a null parent_id come first, because true sorts above false in DESC order.
      if (searchHelper.hasLayerColumn)
        queryBuilder.append(", ifnull(p.parent_id, p.point_id), p.parent_id IS NULL DESC"); 
      String[] args = selectionArgs.toArray(new String[selectionArgs.size()]);
      try {
        return searchHelper.getDatabase().rawQuery(queryBuilder.toString(), args);
      } catch (Exception e) {
        ErrorLogger.logException("v57", e);
        return null;
      } 
    } 
    return null;
  }
  
  /**
   * Left empty so content-change notifications do not trigger the base CursorAdapter's requery.
   */
  @Override
  public final void onContentChanged() {}
}
