package s;

public final class g_2 {
    private g_2() {
    }

    /** The layout kind of a grid type: types count from 1, kinds from 0. */
    public static int b(int type) {
        return type - 1;
    }
}
