/*
 * Has no methods; RenderLambda stores one and passes it to PreferencesKeys.renderContent.
 */
package app.render;

public interface Renderable {}
