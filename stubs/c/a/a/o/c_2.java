// Engine stand-in: AssetLoaderParameters, the base of the parameters an asset is queued with.
package c.a.a.o;

public abstract class c_2<T> {
}
