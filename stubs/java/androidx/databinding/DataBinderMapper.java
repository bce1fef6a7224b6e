// Stand-in for androidx.databinding.DataBinderMapper.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lacks the library's abstract getDataBinder and getLayoutId.
 */
public abstract class DataBinderMapper {
    public List collectDependencies() { return new ArrayList(); }
}
