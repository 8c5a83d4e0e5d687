/*
 * Recursively removes click listeners from a view tree, emptying each ViewGroup after its children
 * have been visited.
 */
package app.support;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {

    public static void clearClickListeners(View view){
        if(view == null){
            return;
        }
        if(view instanceof ViewGroup){
            ViewGroup parent = null;
            parent = (ViewGroup) view;
            try{
                int count = parent.getChildCount();
                // Children are visited before removeAllViews, so each descendant is cleared while
                // it is still reachable. count stays valid because the loop detaches nothing from
                // this parent.
                for(int i = 0; i < count; i++){
                    View child = parent.getChildAt(i);
                    clearClickListeners(child);
                }
                parent.removeAllViews();
                parent.setOnClickListener(null);
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            view.setOnClickListener(null);
        }
    }

}
