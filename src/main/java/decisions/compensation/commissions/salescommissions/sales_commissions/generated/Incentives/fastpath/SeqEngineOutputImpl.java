package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Incentives.fastpath;

import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Incentives.EngineData;

import java.util.Collection;

/**
 * Output of the sequential engine.
 */
public class SeqEngineOutputImpl extends AbstractSeqRuleEngineOutput {
  private EngineData _engineData;
  private StandardWorkingMemory objects;
  /**
   * Stays 0 until setFiredRuleCount is called.
   */
  private int _firedRuleCount;

  /**
   * Returns the engine data instance.
   * @return the engine data instance.
   */
  public EngineData getData() {
    return _engineData;
  }

  /**
   * Returns the working memory for the engine, a collection of objects contained in the memory of the engine.
   * @return the working memory for the engine, a collection of objects contained in the memory of the engine.
   */
  public Collection<Object> getWorkingMemory() {
    // Requires setWorkingMemory to have been called first, because objects is null until then.
    return objects.getWorkingMemory();
  }

  /**
   * Returns the number of executed rules during the execution of the engine.
   * @return the number of executed rules during the execution of the engine.
   */
  public int getExecutedRuleInstanceCount() {
    return _firedRuleCount;
  }

  /**
   * Returns the message associated with the stop action.
   * @return always "stop".
   */
  public String getStopMessage() {
    // Fixed value, whatever actually happened during the run.
    return "stop";
  }

  /**
   * Returns whether the engine was stopped.
   * @return always false.
   */
  public boolean isStopped() {
    // Fixed value. A run ended by stop still reports false here.
    return false;
  }
  
  /**
   * Creates an instance of engine output for the given engine data.
   * @param engineData the engine data instance.
   */
  public SeqEngineOutputImpl(EngineData engineData) {
    // Only the engine data is set here; the working memory and fired count are set afterwards by
    // their setters.
    _engineData = engineData;
  }

  public void setFiredRuleCount(int count) {
    _firedRuleCount = count;
  }

  public void setWorkingMemory(StandardWorkingMemory newWorkingMemory) {
    objects = newWorkingMemory;
  }
}
