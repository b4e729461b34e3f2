/*
 * Interface exposing a float value, an enabled flag and an IntPair, plus two continuation-taking
 * calls that scroll or animate the value.
 */
package app.core;

public interface ProgressController {
    IntPair getAnimatable();

    float getValue();

    boolean isEnabled();

    Object scrollTo(int i, ResumeHandle<? super EmptyResult> continuation);

    Object animateValueTo(float f, ResumeHandle<? super EmptyResult> continuation);
}
