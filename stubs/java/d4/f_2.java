// Stand-in for Firebase Remote Config's ConfigContainer.
package d4;

import org.json.JSONArray;

public class f_2 {
    public JSONArray d = new JSONArray();
}
