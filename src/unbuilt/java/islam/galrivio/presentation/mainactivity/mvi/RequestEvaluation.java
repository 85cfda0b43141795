/*
 * Stateless MainAction singleton with no fields, reached only through INSTANCE since its
 * constructor is private.
 */
package islam.galrivio.presentation.mainactivity.mvi;

public final class RequestEvaluation implements MainAction {
    public static final int $stable = 0;
    public static final RequestEvaluation INSTANCE = new RequestEvaluation();

    private RequestEvaluation() {
    }

    /**
     * Any RequestEvaluation equals any other, and the constant hash matches that equality.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestEvaluation)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 918278483;
    }

    public String toString() {
        return "RequestEvaluation";
    }
}
