/*
 * Two row kinds for the adapter: group headers and single server entries.
 */
package azul.dialog

import model.ServerConfig

sealed class V2rayItem {
    data class Parent(val model: V2rayAdapterModel, val selected: Boolean) : V2rayItem()
    data class Child(val v2ray: ServerConfig) : V2rayItem()
}
