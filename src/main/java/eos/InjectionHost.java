package eos;

/**
 * Marks an activity that injects itself through AndroidInjectorHelper when it is created; the screens
 * it hosts are injected the same way when they attach.
 */
public interface InjectionHost {
}
