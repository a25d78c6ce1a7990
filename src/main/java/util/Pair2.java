/*
 * A mutable holder for two values whose equality and hash depend only on its two public fields and
 * treat null as a value.
 */
package util;

/**
 * 用两个泛型定义Pair
 */
public class Pair2<F, S> {
    public F first;
    public S second;



    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair2<A, B> of(A a, B b) {

        return new Pair2<>(a, b);
    }

    private boolean objectEquals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        final Pair2<?, ?> other = (Pair2<?, ?>) o;
        // Compares field by field, and a null field equals only a null field.
        return objectEquals(other.first, first) && objectEquals(other.second, second);
    }

    @Override
    public int hashCode() {
        // XOR of both hashes with null counted as 0, so Pair2.of(a, b) and Pair2.of(b, a) hash
        // alike even when they are unequal.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }

}
