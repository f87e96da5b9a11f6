/*
 * Each class is a function reference bound to one LoginFragment, usable wherever a one-argument
 * function is expected. invoke casts boundReceiver back to LoginFragment, which the constructor
 * guarantees, and forwards its argument to the matching method, returning that method's result.
 * The arity, owner, name, signature and flags go unchanged to FunctionReferenceImpl, which uses
 * them to describe and compare references: two references to the same method on the same fragment
 * are equal.
 */
package azul.ui.login

import azul.network.models.config.GetConfigRes
import azul.network.models.login.LoginRes
import ipinfo.ConfigResult2
import kotlin.jvm.internal.FunctionReferenceImpl

// References to LoginFragment's observer methods, each named by its method name and JVM signature.

class LoginSuccessReference(arity: Int, receiver: LoginFragment, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (LoginRes?) -> Any? {
    override fun invoke(result: LoginRes?): Any? = (boundReceiver as LoginFragment).onLoginSuccess(result)
}

class IpResponseReference(arity: Int, receiver: LoginFragment, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (ConfigResult2?) -> Any? {
    override fun invoke(result: ConfigResult2?): Any? = (boundReceiver as LoginFragment).onIpResponse(result)
}

class ConfigReference(arity: Int, receiver: LoginFragment, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (GetConfigRes?) -> Any? {
    override fun invoke(config: GetConfigRes?): Any? = (boundReceiver as LoginFragment).onConfig(config)
}

class AppConfigFailureReference(arity: Int, receiver: LoginFragment, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Throwable) -> Any? {
    /**
     * Unlike the others, this one takes a non-null argument.
     */
    override fun invoke(exception: Throwable): Any? = (boundReceiver as LoginFragment).onAppConfigFailure(exception)
}
