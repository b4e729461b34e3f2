/*
 * Declares a dependency-injection component that is built from a set of externally supplied
 * objects and hands out the factory for a child module.
 */
package app.core;

import android.content.Context;

import java.time.ZoneId;

import dagger.Component;

@Component
public abstract class ComponentBuilder{
    public interface Factory {
        /**
         * Each argument becomes a bound instance in the graph, so all of them must be available
         * before the component can be created.
         */
        ComponentBuilder create(Context context, TicketDataProvider ticketDataProvider, ErrorHandlerChain coreErrorHandlerChain, CoreDependency coreDependency, UnimplementedStub reporter, TimeProvider timeProvider, ZoneId configuredZoneId);
    }

    public abstract ModuleBuilder.Factory getModuleBuilder();

}
