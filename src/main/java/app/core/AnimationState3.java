package app.core;

/**
 * Base class of an animation state.
 */
public abstract class AnimationState3 {

    /**
     * Returns the type of this animation state.
     * 
     * @return the type of this animation state
     */
    public abstract String getType();

    /**
     * Returns the speed of this animation state.
     * 
     * @return the speed of this animation state
     */
    public abstract int getSpeed();
    
    /** switch indicator */
    protected boolean switched = false;

    /**
     * Returns the switched state.
     * 
     * @return <code>true</code> if switched, <code>false</code> otherwise
     */
    public final boolean isSwitched() {
        return switched;
    }

    @Override
    public String toString() {
        // Produces text like " ANIMATION: type: walk switched: true speed: 3", using getType() and
        // getSpeed() of the subclass.
        StringBuilder sb = StringUtils.concatToBuilder(" ANIMATION: type: " + getType(),
                " switched: ");

        sb.append(switched);

        sb.append(" speed: ").append(getSpeed());

        return sb.toString();
    }
}
