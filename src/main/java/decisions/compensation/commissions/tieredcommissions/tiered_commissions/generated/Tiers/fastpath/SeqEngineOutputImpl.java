/*
 * Holds the results of a sequential run: engine data, a fired-rule count and the working memory.
 * getStopMessage always answers "stop" and isStopped always false, whatever the run did.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiers.fastpath;

import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;

import decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiers.EngineData;

import java.util.Collection;

public class SeqEngineOutputImpl extends AbstractSeqRuleEngineOutput {

  private EngineData _engineData;
  private StandardWorkingMemory objects;
  
  private int _firedRuleCount;

  public EngineData getData() {
    return this._engineData;
  }

  public Collection<Object> getWorkingMemory() {
    // Unwraps the stored StandardWorkingMemory; setWorkingMemory must be called first, since
    // `objects` is null until then.
    return this.objects.getWorkingMemory();
  }

  public int getExecutedRuleInstanceCount() {
    // Zero until setFiredRuleCount is called.
    return this._firedRuleCount;
  }

  public String getStopMessage() {
    return "stop";
  }

  public boolean isStopped() {
    return false;
  }

  public SeqEngineOutputImpl(EngineData engineData) {
    this._engineData = engineData;
  }

  public void setFiredRuleCount(int _firedRuleCount) {
    this._firedRuleCount = _firedRuleCount;
  }

  public void setWorkingMemory(StandardWorkingMemory wm) {
    this.objects = wm;
  }

}
