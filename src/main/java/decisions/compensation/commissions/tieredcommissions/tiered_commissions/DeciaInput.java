/*
 * Wraps a running engine and its data as one input for an engine run, passing all three values
 * straight to the base class; the closeData flag comes from DecisionEngine's createInput methods.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions;

import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.RunningEngine;

public class DeciaInput extends AbstractDeciaEngineInput{
    public DeciaInput(RunningEngine runningEngine, EngineData engineData, boolean closeData){
        super(runningEngine, engineData, closeData);
    }
}
