// Stand-in for androidx.hilt's ViewModelInject (hilt-lifecycle-viewmodel 1.0.0-alpha, not served): marks a
// view model's injected constructor. No annotation processor runs in this build; the checked-in Hilt
// factory calls the constructor itself.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
