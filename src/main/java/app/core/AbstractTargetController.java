/*
 * Base for controllers that hold a single public TreeNode target and leave activation and
 * resetting to subclasses.
 */
package app.core;

public abstract class AbstractTargetController {
    public TreeNode target = null;

    public void setTarget(TreeNode target) {
        this.target = target;
    }

    /**
     * attachTarget only delegates to setTarget, so an override of setTarget also changes
     * attaching.
     */
    public void attachTarget(TreeNode target) {
        setTarget(target);
    }

    public abstract void setActive(boolean active);

    public abstract void reset();
}
