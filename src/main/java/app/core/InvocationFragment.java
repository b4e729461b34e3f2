/*
 * Fragment that shows an InvocationRecord as text and lets the user share it through a chooser as
 * an email-type message. onCreate reads the record from the arguments bundle under
 * INVOCATION_ACTION. Both onCreateView and onClick render the record again with appendTo. The
 * fragment needs no authentication, and releaseSession does nothing.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class InvocationFragment extends BaseFragment implements View.OnClickListener {

  /**
   * Argument key built from the class name, so it does not collide with keys from other classes.
   */
  public static final String                      INVOCATION_ACTION = InvocationFragment.class.getName() + ".INVOCATION";

  public InvocationRecord               mInvocation;

  public InvocationFragment() {}

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle arguments = getArguments();
    // The arguments must hold a record under this key before onCreate runs, because both
    // onCreateView and onClick read it.
    mInvocation = (InvocationRecord) arguments.getParcelable(INVOCATION_ACTION);
  }

  @Override
  public final void releaseSession() {
    // suppress cleanup
  }

  @Override
  public final boolean requiresAuthentication() {
    return false;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layout = inflater.inflate(de.allavan.uptrade.android.fahrinfo.stuttgart.R.layout.eos_ms_tickeos_fragment_invocation, container, false);
    TextView tvContent = (TextView) layout.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.tv_content);

    View btnSend = layout.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.btn_send);
    btnSend.setOnClickListener(this);

    StringBuilder sb = new StringBuilder();
    mInvocation.appendTo(sb);
    tvContent.setText(sb);

    return layout;
  }

  @Override
  public final void onClick(View v) {
    // The subject is the app name followed by " log". The message/rfc822 type targets apps that
    // accept email messages.
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_SUBJECT, requireContext().getResources().getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_tickeos_app_name) + " log");
    StringBuilder sb = new StringBuilder();
    mInvocation.appendTo(sb);
    intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
    intent.setType("message/rfc822");

    startActivity(Intent.createChooser(intent, getString(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_btn_send)));
  }

  /**
   * Second constructor whose argument is not used.
   */
  public InvocationFragment(int ignored) {}
}
