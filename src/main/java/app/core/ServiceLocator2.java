package app.core;

import java.util.concurrent.Executor;

/**
 * Three parameterless getters; the implementation decides which instance each returns.
 */
public interface ServiceLocator2 {
    BlockingTaskScheduler getClock();

    Executor getTicketApi();

    ElementSampler getTicketStorage();
}
