/*
 * Loads text from raw Android resources by name. findRawResourceId resolves resourceName and falls
 * back to fallbackResourceName; readRawResource reads the resource with the given id as UTF-8 into
 * one string. The context and both names are public fields that must be set before these methods
 * run, since they are read without checks.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OptionFileReader {
    public Context context;
    public String resourceName;
    public String fallbackResourceName;

    public final int findRawResourceId() {
        Resources resources = this.context.getResources();
        int resourceId = ResourceLookup.getResourceId(resources, this.resourceName, "raw");
        // An id of 0 means the lookup found nothing. Only then is the fallback name tried, and a
        // fallback id of 0 leaves the result at 0.
        if (resourceId == 0) {
            StringBuilder sb = new StringBuilder("resource file ");
            String str = this.resourceName;
            Logger2.log("OptionFileReader", sb.append(str).append(" not found").toString());
            String fallback = this.fallbackResourceName;
            int fallbackId = ResourceLookup.getResourceId(resources, fallback, "raw");
            if (fallbackId == 0) {
                StringBuilder sb2 = new StringBuilder("fallback resource file ");
                sb2.append(fallback);
                sb2.append(" found");
                Logger2.log("OptionFileReader", sb2.toString());
            } else {
                Logger2.log("OptionFileReader", "using fallback resource file " + fallback);
                resourceId = fallbackId;
            }
        }
        return resourceId;
    }

    public final void logResourceNotFound(int i) {
        try {
            // The returned name is discarded; the call only serves to raise NotFoundException for
            // an unknown id, which is then logged as an error.
            this.context.getResources().getResourceEntryName(i);
        } catch (Resources.NotFoundException e) {
            Logger2.error("OptionFileReader", "No Resource found machting the resid " + i + ": " + e.getMessage());
        }
    }

    public final String readRawResource(int i) {
        StringBuilder sb;
        String str = "";
        try {
            InputStream openRawResource = this.context.getResources().openRawResource(i);
            InputStreamReader inputStreamReader = new InputStreamReader(openRawResource, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    bufferedReader.close();
                    inputStreamReader.close();
                    openRawResource.close();
                    return str;
                }
                // readLine strips line terminators, so lines are joined with no separator: a
                // resource with lines a and b comes back as ab.
                str = str + readLine;
            }
        } catch (FileNotFoundException e) {
            sb = new StringBuilder("ResourceId ");
            sb.append(i);
            sb.append(" not found: ");
            sb.append(e.getMessage());
            Logger2.log("OptionFileReader", sb.toString());
            return str;
        } catch (IOException e) {
            sb = new StringBuilder("IOException: ");
            sb.append(e.getMessage());
            Logger2.log("OptionFileReader", sb.toString());
            return str;
        }
    }
}
