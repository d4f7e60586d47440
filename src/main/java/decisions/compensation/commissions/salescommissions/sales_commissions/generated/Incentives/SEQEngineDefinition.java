package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Incentives;

import com.ibm.rules.engine.fastpath.runtime.RuleImpl;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.impl.AbstractEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.impl.DefaultRuleGroupFactory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleGroupFactory;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.RuleProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class contains the definition of the DecisionRuleEngine.
 */
public class SEQEngineDefinition extends AbstractEngineDefinition implements RuleEngineDefinition, EngineServiceHandlerFactory {

  // factory holder
  private RuleGroupFactory _ruleGroupFactory;

  /**
   * Fixed-size list view over rulesArray, built once in the constructor and returned by
   * getRules().
   */
  private List<Rule> rulesList;

  /**
   * This constant contains the array of all rules.
   */
  public final static RuleImpl<RuleProperties>[] rulesArray = createRules();

  /**
   * This field contains the map of rules by name.
   */
  public Map<String, Rule> rules;

  public final EngineServiceHandler serviceHandler;

  /**
   * Returns the rule group factory of this engine definition.
   * @return the rule group factory of this engine definition.
   */
  public RuleGroupFactory getRuleGroupFactory() {
    return _ruleGroupFactory;
  }

  /**
   * Returns the signature of this engine definition.
   * @return the signature of this engine definition.
   */
  public EngineSignature getSignature() {
    return EngineData.__signature;
  }
  
  /**
   * Creates an instance of this engine definition.
   * @param services the services to use in this engine definition.
   */
  public SEQEngineDefinition(EngineService[] services) {
    // Must run before the fields below are set, since later steps use this instance as the
    // services holder.
    super(true, services);

    this.rules = new HashMap<String, Rule>();

    // Initialize rules
    for (int i = 0; i < rulesArray.length; i++) {
      Rule rule = null;

      // Update rules map 
      if (((rule = rulesArray[i]) == null) || (rule instanceof Rule)) {
        rules.put(rule.getName(), rule);
      }
    }

    // The group factory receives the same static array, so it sees exactly the rules that
    // getRules() lists.
    this._ruleGroupFactory = new DefaultRuleGroupFactory<RuleProperties>(rulesArray, this.getClass());
    this.rulesList = Arrays.asList(this.rulesArray);
    // Assigned last, so the definition handed to the services initialiser already has its rules
    // map, list and group factory set.
    this.serviceHandler = createServiceHandler(this);
  }

  private static void createRuleActions0(Rule<RuleProperties>[] rules)
  {
  }

  /**
   * Creates an instance of the engine.
   * @param services the services to use in this engine.
   */
  public RuleEngine createEngine(EngineService[] services) {
    return new SEQEngine(this, services);
  }

  /**
   * {@inheritDoc}
   */
  public RuleEngine createEngine() {
    // Passes an empty array rather than null, so the engine starts with no extra services.
    return createEngine(new EngineService[0]);
  }

  /**
   * {@inheritDoc}
   */
  public Rule getRule(String name) {
    // Returns null for any name not in the map.
    return rules.get(name);
  }

  /**
   * Returns a new zero-length array; createRuleActions0 is then called on it and does nothing.
   */
  static RuleImpl<RuleProperties>[] createRules() {
    RuleImpl<RuleProperties>[] rules = new RuleImpl[0];

    createRuleActions0(rules);

    return rules;
  }

  /**
   * {@inheritDoc}
   */
  public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
    try {
      EngineServiceHandlerImpl.initServicesInDefinition(services, this);
      return new EngineServiceHandlerImpl(services);
    } catch(EngineServiceRuntimeException ex) {
      throw ex;
    } catch(Exception ex) {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
    }
  }

  /**
   * {@inheritDoc}
   */
  public List<Rule> getRules() {
    return rulesList;
  }

}
