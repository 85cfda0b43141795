package ru.tinkoff.acquiring.sdk.ui.component;

/**
 * Generic over the state type, so each component renders its own state model.
 */
public interface UiComponent<State> {

    /**
     * Renders the given state.
     */
    void render(State state);
}
