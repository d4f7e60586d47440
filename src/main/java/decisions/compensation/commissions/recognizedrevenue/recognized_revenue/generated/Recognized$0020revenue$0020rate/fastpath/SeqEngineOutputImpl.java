/*
 * Holds a run's result. The engine data is given at construction, and the fired rule count and
 * working memory are filled in later through setters. isStopped always answers false and
 * getStopMessage always answers "stop", whatever happened in the run.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate.fastpath;

import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;

import decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate.EngineData;

import java.util.Collection;

public class SeqEngineOutputImpl extends AbstractSeqRuleEngineOutput {
  private decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate.EngineData _engineData;
  private StandardWorkingMemory objects;
  private int _firedRuleCount;
  
  
  
  
  public EngineData getData() {
    return _engineData;
  }
  
  public Collection<Object> getWorkingMemory() {
    // setWorkingMemory must be called first; otherwise objects is null and the call throws
    // NullPointerException.
    return objects.getWorkingMemory();
  }
  
  
  public int getExecutedRuleInstanceCount() {
    return _firedRuleCount;
  }
  
  
  public boolean isStopped() {
    return false;
  }
  
  public String getStopMessage() {
    return "stop";              
  }    
  
  public SeqEngineOutputImpl(EngineData aData) {
    this._engineData = aData;    
  }
  
  public void setFiredRuleCount(int firedRuleCount) {
    this._firedRuleCount = firedRuleCount;
  }
  
  public void setWorkingMemory(StandardWorkingMemory objects) {
    this.objects = objects;
  }
  
  
}
