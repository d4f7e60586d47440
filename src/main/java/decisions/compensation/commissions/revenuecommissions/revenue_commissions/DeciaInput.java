/*
 * Wraps an engine, its data and a flag telling whether that data was newly created, passing all
 * three to the base class.
 */
package decisions.compensation.commissions.revenuecommissions.revenue_commissions;

import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.RunningEngine;

/**
 * The Decision Engine Input.
 * 
 */

public class DeciaInput extends AbstractDeciaEngineInput {
	public DeciaInput(RunningEngine engine, EngineData data, boolean createdData) {
		super(engine, data, createdData);
	}
}
