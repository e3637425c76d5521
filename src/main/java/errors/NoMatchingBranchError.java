package errors;

/**
 * Thrown when a value matches no branch of a choice.
 */
public class NoMatchingBranchError extends RuntimeException {
}
