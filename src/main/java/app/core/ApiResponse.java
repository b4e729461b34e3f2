package app.core;

public final class ApiResponse<T> {

    public final DataFlow<T> flow;

    public final int capacity;

    public final OverflowPolicy overflowPolicy;

    public final ExecutionContext context;

    /**
     * The parameter order (capacity, context, policy, flow) differs from the field order. Callers
     * must pass the arguments by position with care.
     */
    public ApiResponse(int capacity, ExecutionContext context, OverflowPolicy overflowPolicy, DataFlow flow) {
        this.flow = flow;
        this.capacity = capacity;
        this.overflowPolicy = overflowPolicy;
        this.context = context;
    }
}
