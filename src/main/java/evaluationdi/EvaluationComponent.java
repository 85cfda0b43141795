package evaluationdi;

/** Module instance of the review prompt's bindings (the graph builds them directly). */
public final class EvaluationComponent {
}
