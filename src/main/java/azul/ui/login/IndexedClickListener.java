/*
 * Picks one of three actions per click from a type fixed at construction. The clicked view is used
 * to find either its NavController or its owning fragment.
 */
package azul.ui.login;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import roksa.vpn.android.R;

/**
 * Click listener keyed by type: 0 starts the Google sign-in, 1 opens the register screen and any
 * other value the forgot-password screen.
 */
public final class IndexedClickListener
implements View.OnClickListener {

    public final int type;

    public IndexedClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // default comes first but is taken only when no case matches; case 0 is the last label and
        // needs no break.
        switch (this.type) {
            default:
                Navigation.findNavController(view).navigate(R.id.fragment_forgot_password);
                break;
            case 1:
                Navigation.findNavController(view).navigate(R.id.fragment_register);
                break;
            case 0:
                // findFragment walks up from the view to the fragment that owns it, and that
                // fragment is cast to LoginFragment.
                LoginFragment fragment = FragmentManager.findFragment(view);
                fragment.getGoogleSignInLauncher().launch(GoogleSignIn.getClient(fragment.requireActivity(), GoogleSignInOptions.DEFAULT_SIGN_IN).getSignInIntent());
        }
    }
}
