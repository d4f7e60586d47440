/*
 * Holds the result of a sequential run. The engine data is fixed at construction, and the
 * fired-rule count and working memory are set afterwards through their setters.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions.fastpath;

import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;

import decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions.EngineData;

import java.util.Collection;

public class SeqEngineOutputImpl extends AbstractSeqRuleEngineOutput
{
  private EngineData _engineData;
  private StandardWorkingMemory objects;
  public EngineData getData() {
    return _engineData;
  }
  public Collection<Object> getWorkingMemory() {
    // objects starts null, so setWorkingMemory must be called before this is read.
    return objects.getWorkingMemory();
  }
  private int _firedRuleCount;
  /**
   * Returns 0 until setFiredRuleCount is called.
   */
  public int getExecutedRuleInstanceCount() {
    return _firedRuleCount;
  }
  public String getStopMessage() {
    return "stop";
  }
  public boolean isStopped() {
    return false;
  }
  public SeqEngineOutputImpl(EngineData engineData) {
    _engineData = engineData;
  }
  public void setFiredRuleCount(int firedRuleCount) {
    _firedRuleCount = firedRuleCount;
  }
  public void setWorkingMemory(StandardWorkingMemory sm) {
    objects = sm;
  }
}
