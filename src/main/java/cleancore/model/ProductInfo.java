package cleancore.model;

/** This app's product number at the SDK's server. */
public final class ProductInfo {
    /**
     * A compile-time constant, inlined into callers, so changing it means rebuilding every class
     * that reads it.
     */
    public static final int productId = 1;

    private ProductInfo() {
    }
}
