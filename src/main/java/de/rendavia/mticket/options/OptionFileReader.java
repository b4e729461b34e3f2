/*
 * Loads one option list from a raw JSON resource and turns it into an OptionStructure. The
 * resource is looked up by name, and a second name is tried when the first is missing. Gson parses
 * the text, using BaseOptionItemDeserializer for every BaseOptionItem, and each group's name is
 * then resolved against the app resources. A missing resource, an unreadable file or a JSON syntax
 * error ends in an empty OptionStructure, not an exception.
 */
package de.rendavia.mticket.options;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.helper.ResourceUtils;
import de.rendavia.mticket.options.items.BaseOptionItem;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OptionFileReader {

    private static final String TAG = "OptionFileReader";
    private static final String ENCODING = "UTF-8";

    /**
     * Handed to BaseOptionItemDeserializer together with the context when items are parsed.
     */
    private BaseOptionFragment mFragment;
    private Context mContext;
    private String mFilename;
    private String mFallbackFilename;

    public OptionFileReader(final Context context, final String filename, final String fallbackFilename,
                            final BaseOptionFragment optionFragment) {
        super();

        mContext = context;
        mFilename = filename;
        mFallbackFilename = fallbackFilename;
        mFragment = optionFragment;
    }

    /**
     * Returns the raw resource id for the main name, else for the fallback name, else 0, which
     * Android never uses for a real resource.
     */
    private int getResourceId() {
        final Resources res = mContext.getResources();

        int id = ResourceUtils.getIdentifier(res, mFilename, "raw");
        if (id == 0) {
            LogCat.e(TAG, "resource file " + mFilename + " not found");
            id = ResourceUtils.getIdentifier(res, mFallbackFilename, "raw");
            if (id == 0) {
                LogCat.e(TAG, "fallback resource file " + mFallbackFilename + " found");
            } else {
                LogCat.e(TAG, "using fallback resource file " + mFallbackFilename);
            }
        }

        return id;
    }

    /**
     * Used only for the log message; id 0 throws inside getResourceEntryName and yields
     * "ResourceNotFound".
     */
    private String getResourceName(final int resId) {
        String name = "";
        try {
            name = mContext.getResources().getResourceEntryName(resId);
        } catch (Resources.NotFoundException e) {
            LogCat.e(TAG, "No Resource found machting the resid " + resId + ": " + e.getMessage());
            name = "ResourceNotFound";
        }
        return name;
    }

    /**
     * Joins the lines without separators, which JSON tolerates because line breaks outside strings
     * are just whitespace; on an I/O error it returns whatever was read before it, possibly an
     * empty string.
     */
    private String readFile(final int resId) {
        String content = "";
        InputStream inputStream;
        try {
            inputStream = mContext.getResources().openRawResource(resId);
            // The file is decoded as UTF-8.
            InputStreamReader inputReader = new InputStreamReader(inputStream, ENCODING);
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            while ((line = bufReader.readLine()) != null) {
                content += line;
            }

            bufReader.close();
            inputReader.close();
            inputStream.close();

        } catch (final FileNotFoundException e) {
            LogCat.e(TAG, "ResourceId " + resId + " not found: " + e.getMessage());
        } catch (final IOException e) {
            LogCat.e(TAG, "IOException: " + e.getMessage());
        }
        return content;
    }

    public OptionStructure getOptionStructure() {
        // The registered adapter makes every BaseOptionItem in the file go through
        // BaseOptionItemDeserializer.
        final Gson gson = new GsonBuilder().registerTypeAdapter(BaseOptionItem.class,
                new BaseOptionItemDeserializer(mContext, mFragment)).create();

        try {
            final int resId = getResourceId();
            final String file;
            if (resId == 0) {
                // "{}" parses to a structure with no groups, so a missing resource gives an empty
                // option list.
                file = "{}";
            } else {
                file = readFile(resId);
            }

            // Gson returns null for empty input, such as a file that could not be read, which the
            // else branch turns into an empty structure.
            final OptionStructure optionStructure = gson.fromJson(file, OptionStructure.class);

            if (optionStructure != null) {
                LogCat.d(TAG,
                        "Read option structure from \""
                                + getResourceName(resId)
                                + "\" VU: "
                                + (optionStructure.getVU())
                                + " INSTANCE: " + (optionStructure.getInstance())
                                + " LANG: " + (optionStructure.getLanguage())
                                + " finished");

                for (final OptionGroup optionGroup : optionStructure.getOptionGroups()) {
                    // Null group entries, such as JSON nulls in the array, are skipped.
                    if (optionGroup != null) {
                        optionGroup.resolveName(mContext.getResources());
                    }
                }

                return optionStructure;
            } else {
                return new OptionStructure();
            }

        } catch (final JsonSyntaxException e) {
            // The log names the requested file even when the fallback resource was the one parsed.
            LogCat.e(TAG, "JsonSyntaxException while reading file " + mFilename + ": "
                    + e.getMessage());
        }
        return new OptionStructure();
    }

}
