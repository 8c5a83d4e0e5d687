package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

// Saved state provider that delegates to one of two owners, chosen by a.
public final class b_2 implements SavedStateRegistry.SavedStateProvider {
    public final int a;
    public final Object b;

    public b_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        // Any a other than 0 takes the default branch, so b must then be a SavedStateHandle or the
        // cast throws.
        switch (this.a) {
            case 0:
                return ComponentActivity.q((ComponentActivity) this.b);
            default:
                return SavedStateHandle.a((SavedStateHandle) this.b);
        }
    }
}
