/*
 * Returns its argument unchanged; AddBaseUrlLambda uses it as execute's transform.
 */
package azul.network.repositories

internal object AddBaseUrlResultIdentity : (Any) -> Any {
    override operator fun invoke(it: Any): Any = it
}
