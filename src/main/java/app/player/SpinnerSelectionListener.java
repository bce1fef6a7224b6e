/*
 * Spinner selection listener with behaviour chosen by mode. Mode 0 stores the chosen index in the
 * player's arabicIndex, and mode 1 stores englishIndex and the matching Functions.translateCodes
 * entry in englishCode; both are skipped while translateFlag is set, and both then reset the
 * controls timer. Other modes un-hide the list selection of an m.B0_2 target's drop-down list.
 * onNothingSelected does nothing.
 */
package app.player;

import android.view.View;
import android.widget.AdapterView;

import com.selveria.Functions;
import com.selveria.Player;

public final class SpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final int mode;
	public final Object target;

    public SpinnerSelectionListener(Object target,int mode) { 
		this.mode=mode;
		this.target=target;
	}

    @Override
    public final void onNothingSelected(AdapterView parent) {
		switch (this.mode) {
			
			
		}
	}

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.mode) { 
			default:
				// Position -1 is skipped; a null drop-down list is also tolerated.
				if(position!=-1)
				{
					m.q0 dropDownList = ((m.B0_2)this.target).l;
					if (dropDownList != null) {
						dropDownList.setListSelectionHidden(false);
					}
				}
				
			break;
			case 0:
			if (!((Player)this.target).translateFlag)
			{
				try
				{
					((Player)this.target).arabicIndex = position;
					String code = Functions.translateCodes[((Player)this.target).arabicIndex];
				}
				catch (Exception e)
				{
				}
				((Player)this.target).resetControlsTimer();
			}
			break;
			case 1:
			
				if (!((Player)this.target).translateFlag)
				{
				// If the position is outside translateCodes, englishIndex is updated but
				// englishCode keeps its old value, and the controls timer is still reset.
				try
				{
				((Player)this.target).englishIndex = position;
				((Player)this.target).englishCode = Functions.translateCodes[((Player)this.target).englishIndex];
				}
				catch (Exception e)
				{
				}
				((Player)this.target).resetControlsTimer();
				}
		}
    }

    private void onSourceSelected(AdapterView parent) {
    }

    private void onQualitySelected(AdapterView parent) {
    }

    private void onRateSelected(AdapterView parent) {
    }
}
