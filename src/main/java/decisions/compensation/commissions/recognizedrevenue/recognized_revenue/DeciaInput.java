/*
 * Engine input that only forwards to its base; DecisionEngine passes addData true for freshly
 * built data and false for caller-supplied data.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue;

import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.RunningEngine;

public class DeciaInput extends AbstractDeciaEngineInput {

public DeciaInput(RunningEngine runningEngine, EngineData engineData, boolean addData) {
  super(runningEngine, engineData, addData);
}
}
