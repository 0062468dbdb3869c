package g4;

public final class nh1 {
    private nh1() {
    }

    /** a * b / (c * d): with a, b and c the same size this is that size divided by d. */
    public static double b(double a, double b, double c, double d) {
        return a * b / (c * d);
    }
}
