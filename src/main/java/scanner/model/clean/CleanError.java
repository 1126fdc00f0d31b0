package scanner.model.clean;

/**
 * Why a scan ended without a result: an error code (ItemUtils.errorMessage names them) and a message.
 */
public final class CleanError {
    public final int code;
    public final String message;

    /**
     * This is a plain value holder, and nothing checks the message for null.
     */
    public CleanError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
