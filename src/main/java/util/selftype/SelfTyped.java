/*
 * A marker interface whose type parameter is bounded by the interface itself, so T names a
 * SelfTyped type.
 */
package util.selftype;

public interface SelfTyped<T extends SelfTyped<T>> {
}
