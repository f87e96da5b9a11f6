// Stand-in for the Firebase Kotlin entry point, the receiver of the product extensions.
package com.google.firebase.ktx

object Firebase
