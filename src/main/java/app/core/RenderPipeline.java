/*
 * Pipeline with five stages, Before, State, Transform, Render and Send, created once in the static
 * block and shared by every instance; isEnabled returns the flag passed to the constructor.
 */
package app.core;

public final class RenderPipeline extends Pipeline<Object, PipelineContext3> {
    public static final PipelineStage BEFORE;
    public static final PipelineStage RENDER;
    public static final PipelineStage SEND;
    public static final PipelineStage STATE;
    public static final PipelineStage TRANSFORM;
    public final boolean ordered;

    static {
        PipelineStage pipelineStage = new PipelineStage("Before");
        BEFORE = pipelineStage;
        PipelineStage pipelineStage2 = new PipelineStage("State");
        STATE = pipelineStage2;
        PipelineStage pipelineStage3 = new PipelineStage("Transform");
        TRANSFORM = pipelineStage3;
        PipelineStage pipelineStage4 = new PipelineStage("Render");
        RENDER = pipelineStage4;
        PipelineStage pipelineStage5 = new PipelineStage("Send");
        SEND = pipelineStage5;
    }

    public RenderPipeline(boolean ordered) {
        // The order of this array fixes the stage order. Class initialization runs the static
        // block before any constructor, so none of these stages is null here.
        super(new PipelineStage[]{BEFORE, STATE, TRANSFORM, RENDER, SEND});
        this.ordered = ordered;
    }

    @Override
    public final boolean isEnabled() {
        return this.ordered;
    }
}
