/*
 * Holds a nested marker interface that declares no members.
 */
package azul.network

class ApiContracts {

    /**
     * Marker interface.
     */
    interface ContractMarker
}
