/*
 * Base support fragment with a short-toast helper and getComponent, which asks the hosting
 * activity for its component and casts it to the requested type.
 */
package com.selviNor.selviNor.application.common;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.selviNor.selviNor.di.HasComponent;

public abstract class BaseFragment extends Fragment {

   public void showToastMessage(String text){
      Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
   }

   @SuppressWarnings("unchecked")
   protected <C> C getComponent(Class<C> componentType) {
      // Throws ClassCastException if the activity does not implement HasComponent or its component
      // is not a componentType.
      return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
   }

}
