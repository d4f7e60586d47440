/*
 * Holds the result of a run: the engine data it was built with, a working memory and a fired-rule
 * count, the last two filled in through setters.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue.fastpath;

import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;

import decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue.EngineData;

import java.util.Collection;

public class SeqEngineOutputImpl extends AbstractSeqRuleEngineOutput {

  private EngineData _engineData;
  private StandardWorkingMemory objects;
  private int _firedRuleCount;

  public EngineData getData() {
    return _engineData;
  }

  public Collection<Object> getWorkingMemory() {
    // setWorkingMemory must have been called first, otherwise this dereferences null.
    return objects.getWorkingMemory();
  }

  public int getExecutedRuleInstanceCount() {
    return _firedRuleCount;
  }

  public String getStopMessage() {
    // Both the stop message and isStopped return fixed values, whatever happened during the run.
    return "stop";
  }

  public boolean isStopped() {
    return false;
  }

  public SeqEngineOutputImpl(EngineData engineData) {
    _engineData = engineData;
  }

  public void setFiredRuleCount(int count) {
    _firedRuleCount = count;
  }

  public void setWorkingMemory(StandardWorkingMemory wm) {
    objects = wm;
  }
}
