/*
 * Settings row that, when tapped, opens a mail chooser prefilled with the configured feedback
 * address, a subject and a bracketed footer describing the app version, the device, the Android
 * release and the creation time of the current data manifest. The row's title comes from a string
 * resource, and it has no subtitle. If a ProcessingException2 is raised while the mail is being
 * put together or started, the error is logged and a short toast is shown instead of the chooser.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class FeedbackAction extends AdjustmentRow {
    @Override
    public final String getTitle() {
        return this.context.getResources().getString(R.string.btn_feedback);
    }

    @Override
    public final CharSequence getSubtitle() {
        return null;
    }

    @Override
    public final void onClick(View view) {
        // Declared outside the try so that the catch block can use the same context for the toast.
        final Context context = this.context;
        try {
            Resources resources = context.getResources();
            AppEnvironment environment = AppEnvironment.instance;
            // Each footer piece starts with a space, so the joined text reads "(<observed>: <app>
            // <version> <on> <maker> <model> <android> <release> <manifest> <time>)".
            String observedPrefix = "(" + resources.getString(R.string.General_feedback_message_observed) + ": ";
            String appName = context.getString(R.string.app_name_inapp);
            // This call has no other effect than throwing NullPointerException when
            // AppEnvironment.instance is null, because the version itself comes from a static
            // method.
            environment.getClass();
            String versionString = " " + AppEnvironment.getVersionName();
            StringBuilder sb = new StringBuilder(" ");
            sb.append(resources.getString(R.string.General_feedback_message_on));
            sb.append(" ");
            String manufacturerString = sb + Build.MANUFACTURER;
            StringBuilder modelBuilder = new StringBuilder(" ");
            String model = Build.MODEL;
            modelBuilder.append(model);
            String modelString = modelBuilder.toString();
            StringBuilder androidBuilder = new StringBuilder(" ");
            androidBuilder.append(resources.getString(R.string.General_feedback_message_android));
            androidBuilder.append(" ");
            String androidString = androidBuilder + Build.VERSION.RELEASE;
            // The fixed pattern and the German locale give a day.month.year hour:minute text that
            // does not depend on the device locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMAN);
            String manifestString = " " + resources.getString(R.string.General_feedback_message_manifest) + " " + simpleDateFormat.format(MapRepository.getInstance().manifest.getCreateDate().getDate());

            String mailSubject = resources.getString(R.string.General_feedback_subject_text);

            // The recipient is read from AppConfig2 and cast to String, and it becomes the only
            // entry in the EXTRA_EMAIL array.
            final String encodedMailAddress = (String) AppConfig2.getInstance().getValue(AppConfig2.FEEDBACK_EMAIL_PATH);

            StringBuilder textBuilder = new StringBuilder();
            // Three leading newlines leave blank lines above the footer, where the user can type
            // their own message.
            textBuilder.append("\n\n\n");
            textBuilder.append(observedPrefix);
            textBuilder.append(appName);
            textBuilder.append(versionString);
            textBuilder.append(manufacturerString);
            textBuilder.append(modelString);
            textBuilder.append(androidString);
            textBuilder.append(manifestString);
            textBuilder.append(")");
            String mailText = textBuilder.toString();

            Intent intent = new Intent(Intent.ACTION_SEND);

            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{encodedMailAddress});
            intent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
            intent.putExtra(Intent.EXTRA_TEXT, mailText);

            // The message/rfc822 type makes mail apps the handlers offered for this intent.
            intent.setType("message/rfc822");
            // Wrapping the intent in a chooser lets the user pick an app each time, and the
            // chooser is titled with the same label as the button.
            Intent chooser = Intent.createChooser(intent, resources.getString(R.string.btn_feedback));
            context.startActivity(chooser);
        } catch (ProcessingException2 exc) {
            // The error is logged with an empty message, and the user sees the toast in place of
            // the chooser.
            ErrorReporter.logError("", exc);
            Toast.makeText(context, R.string.PersonalTimetable_detail_forward_mail_toast, Toast.LENGTH_SHORT).show();
        }
    }

    public FeedbackAction(Context context, BaseList baseList) {
        super(context, baseList);
    }
}
